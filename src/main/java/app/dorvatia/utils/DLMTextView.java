package app.dorvatia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import app.dorvatia.ui.widgets.CustomTypefaceSpan;

public class DLMTextView
{
  // Styles the text up to the first space with the semi-bold face, the rest with the regular face.
  // Text with no space is all semi-bold.
  public static void setTwoPartLabel( TextView textView, String tag )
  {
    Context context = textView.getContext();

    Typeface regular = DLMFont.openSansRegular(context);
    Typeface bold = DLMFont.openSansSemiBold(context);

    int indexOfSpace = tag.indexOf(" ");
    if (indexOfSpace < 0) indexOfSpace = tag.length();

    SpannableString spannableString = new SpannableString(tag);
    spannableString.setSpan( new CustomTypefaceSpan("", bold), 0, indexOfSpace, Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
    spannableString.setSpan( new CustomTypefaceSpan("", regular), indexOfSpace, tag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
    textView.setText(spannableString);
  }
}
