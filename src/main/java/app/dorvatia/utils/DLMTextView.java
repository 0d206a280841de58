package app.dorvatia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class DLMTextView
{
  // Styles the text up to the first space with the semi-bold face, the rest with the regular face
  public static void setTwoPartLabel( TextView textView, String tag )
  {
    Context context = textView.getContext();

    Typeface regular = DLMFont.openSansRegular(context);
    Typeface bold = DLMFont.openSansSemiBold(context);

    int indexOfSpace = tag.indexOf(" ");

    SpannableString spannableString = new SpannableString(tag);
    spannableString.setSpan( new StyleSpan(bold.getStyle()), 0, indexOfSpace, Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
    spannableString.setSpan( new StyleSpan(regular.getStyle()), indexOfSpace, tag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
    textView.setText(spannableString);
  }
}
