/*
 * Shows blood pressure and blood glucose reminder rows in a RecyclerView. Each row's data binding
 * gets that row's BpBgRemPojo and the one shared click listener, and the layout decides what is
 * displayed and clicked. The list is stored by reference, not copied, so getListData returns the
 * same list the adapter reads. Callers that change it must notify the adapter.
 */
package com.garlelio.hrm.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.R;
import com.garlelio.hrm.databinding.BpBgReminderItemsBinding;
import com.garlelio.hrm.listener.BpBgItemClickListener;
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;

import java.util.List;

public class BpBgReminderAdapter extends RecyclerView.Adapter<BpBgReminderAdapter.CustomViewHolder> {

    private final List<BpBgRemPojo> mListData;
    private final BpBgItemClickListener mListener;

    public List<BpBgRemPojo> getListData() {
        return mListData;
    }

    public BpBgReminderAdapter(List<BpBgRemPojo> mListData, BpBgItemClickListener mListener) {
        this.mListData = mListData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BpBgReminderItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.bp_bg_reminder_items, viewGroup, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the stored list, so changes to that list change what is
        // shown once the adapter is notified.
        return mListData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        customViewHolder.bind(i);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        BpBgReminderItemsBinding binding;

        CustomViewHolder(@NonNull BpBgReminderItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets both binding variables on every bind, because holders are recycled and would
         * otherwise keep the previous row's item.
         */
        void bind(int position) {
            binding.setPojoData(mListData.get(position));
            binding.setListener(mListener);
        }
    }
}
