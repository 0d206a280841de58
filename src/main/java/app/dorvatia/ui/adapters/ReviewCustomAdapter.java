/*
 * Shows a list of recipe reviews in a RecyclerView, one review_item row per review, with the
 * reviewer's name, a relative time text, the comment and a five-star rating. The rows are read
 * from mDataset, which the constructor and setData both replace by reference. Each bind sets fonts
 * and text on the recycled holder. setStars then turns the review's numeric rating into a row of
 * filled and empty star images.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipeReview;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;

public class ReviewCustomAdapter extends RecyclerView.Adapter<ReviewCustomAdapter.ViewHolder> {

    /**
     * Used only to fetch typefaces while binding rows.
     */
    private Context mContext;
    /**
     * Public and replaced wholesale by the constructor and setData; getItemCount and
     * onBindViewHolder read it directly, so it must not be null once the adapter is attached to a
     * RecyclerView.
     */
    public ArrayList<DLMRecipeReview> mDataset = new ArrayList<>();

    /**
     * Looks up the row's child views once per inflated layout, so later binds reuse them instead
     * of searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView timeAgo;
        private final TextView description;
        private final ImageButton star_1;
        private final ImageButton star_2;
        private final ImageButton star_3;
        private final ImageButton star_4;
        private final ImageButton star_5;

        public ViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.ri_name_txt);
            timeAgo = (TextView) view.findViewById(R.id.ri_time_ago_txt);
            description = (TextView) view.findViewById(R.id.ri_description_txt);
            star_1 = (ImageButton) view.findViewById(R.id.ri_star1);
            star_2 = (ImageButton) view.findViewById(R.id.ri_star2);
            star_3 = (ImageButton) view.findViewById(R.id.ri_star3);
            star_4 = (ImageButton) view.findViewById(R.id.ri_star4);
            star_5 = (ImageButton) view.findViewById(R.id.ri_star5);
        }

        public TextView getName() {
            return name;
        }

        public TextView getTimeAgo() {
            return timeAgo;
        }

        public TextView getDescription() {
            return description;
        }

        public ImageButton getStar_1() {
            return star_1;
        }

        public ImageButton getStar_2() {
            return star_2;
        }

        public ImageButton getStar_3() {
            return star_3;
        }

        public ImageButton getStar_4() {
            return star_4;
        }

        public ImageButton getStar_5() {
            return star_5;
        }

    }

    /**
     * Replaces the list by reference. The clear runs on the list held before, unless the same list
     * is passed again, so a list given earlier through the constructor or here is emptied for
     * whoever else holds it.
     */
    public void setData (ArrayList<DLMRecipeReview> list) {

        if (this.mDataset != list) {
            this.mDataset.clear();
        }
        this.mDataset = list;
    }

    public ReviewCustomAdapter(Context context, ArrayList<DLMRecipeReview> data) {

        mContext = context;
        mDataset = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Fonts are applied on every bind; a recycled holder keeps whatever typeface it was last
        // given, so doing it here keeps all rows alike.
        holder.getName().setTypeface(DLMFont.openSansSemiBold(mContext));
        holder.getTimeAgo().setTypeface(DLMFont.openSansRegular(mContext));
        holder.getDescription().setTypeface(DLMFont.bitterRegular(mContext));

        // position comes from the layout manager and must be below getItemCount, that is, a valid
        // index into mDataset.
        final DLMRecipeReview rowData = mDataset.get(position);
        holder.getName().setText(rowData.getUserFullName());
        holder.getTimeAgo().setText(rowData.getTimeAgoText());
        holder.getDescription().setText(rowData.getComment());
        // The rating is rounded to the nearest whole star: 3.4 gives 3 and 3.5 gives 4, since
        // Math.round rounds halves up. getRating must not return null, because floatValue is
        // called on it.
        setStars (holder, Math.round(rowData.getRating().floatValue()));

        // Listeners
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    // Return the size of the dataset (invoked by the layout manager)

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Fills the first rating stars and leaves the remaining ones empty.
     */
    private void setStars (ViewHolder holder, int rating) {

        // All five start empty because the holder may be recycled from a row with a higher rating;
        // without this reset its filled stars would stay on screen.
        holder.getStar_1().setImageResource(R.drawable.empty_star_sm);
        holder.getStar_2().setImageResource(R.drawable.empty_star_sm);
        holder.getStar_3().setImageResource(R.drawable.empty_star_sm);
        holder.getStar_4().setImageResource(R.drawable.empty_star_sm);
        holder.getStar_5().setImageResource(R.drawable.empty_star_sm);

        // Only 0 to 5 are handled; any other value, such as -1 or 6, falls through with all five
        // stars left empty. For example, rating 2 fills star_1 and star_2, and stars 3 to 5 stay
        // empty.
        switch (rating) {

            case 0:
                break;
            case 1:
                holder.getStar_1().setImageResource(R.drawable.star_sm);
                break;
            case 2:
                holder.getStar_1().setImageResource(R.drawable.star_sm);
                holder.getStar_2().setImageResource(R.drawable.star_sm);
                break;
            case 3:
                holder.getStar_1().setImageResource(R.drawable.star_sm);
                holder.getStar_2().setImageResource(R.drawable.star_sm);
                holder.getStar_3().setImageResource(R.drawable.star_sm);
                break;
            case 4:
                holder.getStar_1().setImageResource(R.drawable.star_sm);
                holder.getStar_2().setImageResource(R.drawable.star_sm);
                holder.getStar_3().setImageResource(R.drawable.star_sm);
                holder.getStar_4().setImageResource(R.drawable.star_sm);
                break;
            case 5:
                holder.getStar_1().setImageResource(R.drawable.star_sm);
                holder.getStar_2().setImageResource(R.drawable.star_sm);
                holder.getStar_3().setImageResource(R.drawable.star_sm);
                holder.getStar_4().setImageResource(R.drawable.star_sm);
                holder.getStar_5().setImageResource(R.drawable.star_sm);
                break;
        }
    }
}
