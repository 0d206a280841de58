/*
 * Fills a RecyclerView with ten article rows of fixed placeholder text. getItemViewType gives
 * position 0 the featured type and every other position the plain type. onCreateViewHolder
 * inflates the matching layout. onBindViewHolder sets the text and forwards each row tap, with its
 * position, to the static listener on Articles.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.ui.fragments.Articles;

public class ArticlesCustomAdapter extends RecyclerView.Adapter<ArticlesCustomAdapter.ViewHolder>
{
	private static final int TYPE_ITEM = 1;
	private static final int TYPE_FEATURE = 2;
	private Context mContext;
	private final Articles frag;

	public ArticlesCustomAdapter(Context context, Articles frag)
	{
		mContext = context;
		this.frag = frag;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		private final TextView title;
		private final TextView subtext;

		public ViewHolder(View view)
		{
			super(view);

			title = view.findViewById(R.id.title);
			subtext = view.findViewById(R.id.subtext);
		}

		public TextView getTitle()
		{
			return title;
		}

		public TextView getSubtext()
		{
			return subtext;
		}

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View v = null;

		// Any type other than TYPE_ITEM, which here can only be TYPE_FEATURE, falls through to the
		// featured layout.
		if (viewType == TYPE_ITEM)
		{
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.article_item, viewGroup, false);
		}
		else
		{
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.article_featured_item, viewGroup, false);
		}

		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position)
	{
		// set text
		viewHolder.getTitle().setText("Article Title");
		viewHolder.getSubtext().setText("A brief description of the article that should be about this long");

		// set click listeners
		viewHolder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reports the position captured when this row was bound, not a position looked up
				// at tap time.
				Articles.mListener.OnArticleSelected(position);
			}
		});
	}

	@Override
	public int getItemCount()
	{
		// Fixed at ten rows, whatever data exists.
		return 10;
	}

	@Override
	public int getItemViewType(int position)
	{
		// For example, position 0 yields TYPE_FEATURE and positions 1 through 9 yield TYPE_ITEM.
		switch (position)
		{
			case 0:
				return TYPE_FEATURE;
			default:
				return TYPE_ITEM;
		}
	}
}
