/*
 * Shows news feed rows in a RecyclerView. Each row's binding gets its ItemNewsFeed and the shared
 * click listener, and Glide loads the item's media URL into the row image with a center crop. A
 * loader view in the row is hidden once Glide reports either a finished image or a failure. The
 * list is held by reference and exposed unchanged through getListData.
 */
package com.garlelio.hrm.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlelio.hrm.R;
import com.garlelio.hrm.databinding.NewsFeedItemBinding;
import com.garlelio.hrm.listener.NewsItemClickListener;
import com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed;

import java.util.List;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.CustomViewHolder> {

    private List<ItemNewsFeed> mListData;
    private NewsItemClickListener mListener;

    public List<ItemNewsFeed> getListData() {
        return mListData;
    }

    public NewsFeedAdapter(List<ItemNewsFeed> mListData, NewsItemClickListener mListener) {
        this.mListData = mListData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        NewsFeedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.news_feed_item, viewGroup, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        customViewHolder.bind(i);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        NewsFeedItemBinding binding;

        CustomViewHolder(@NonNull NewsFeedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(int position) {
            binding.setFeedData(mListData.get(position));
            binding.setListener(mListener);
            // The image URL is read as item → media content → URL object → string.
            String ImgUrl = mListData.get(position).getMediaContent().getUrl().toString();

            Glide.with(binding.getRoot().getContext())
                    .load(ImgUrl).centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The loader is hidden on failure as well as on success, so a bad URL
                            // does not leave it showing.
                            binding.feedImageLoader.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its normal handling, such
                            // as setting the drawable or any error placeholder.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.feedImageLoader.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.feedImageView);
        }
    }
}
