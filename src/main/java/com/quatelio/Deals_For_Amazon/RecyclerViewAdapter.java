/*
 * Turns a list of Book entries into tiles for a RecyclerView. onCreateViewHolder inflates one card
 * per holder, and MyViewHolder looks up the title and image views once. onBindViewHolder fills
 * those views for the entry at a position and sets a click listener that starts Book_Activity with
 * the entry's title, description and thumbnail resource id as extras. The constructor keeps the
 * given list itself, and getItemCount reads that list's size each time it is asked.
 */
package com.quatelio.Deals_For_Amazon;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each category's title and thumbnail on the home grid. A tap opens the category's splash,
 * Book_Activity, with the extras it reads.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private Context mContext;
    private List<Book> mData;

    public RecyclerViewAdapter(Context mContext, List<Book> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself;
        // passing parent still lets the card's layout params resolve against the grid.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item_book, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final so the anonymous listener can capture this entry; because every bind sets a new
        // listener, a recycled holder opens its current entry, not the one it showed before.
        final Book book = mData.get(position);
        holder.tv_book_title.setText(book.getTitle());
        holder.img_book_thumbnail.setImageResource(book.getThumbnail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Book_Activity.class);
                // The keys "Title", "Description" and "Thumbnail" must match what Book_Activity
                // reads; renaming one side alone leaves that extra empty there.
                intent.putExtra("Title", book.getTitle());
                intent.putExtra("Description", book.getDescription());
                intent.putExtra("Thumbnail", book.getThumbnail());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its view fields are read directly by
     * onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_title;
        ImageView img_book_thumbnail;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_book_title = itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = itemView.findViewById(R.id.book_img_id);
        }
    }
}
