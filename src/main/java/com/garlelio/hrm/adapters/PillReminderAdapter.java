/*
 * Shows pill reminder rows in a RecyclerView. Each row's binding gets its MedicationRemPojo and
 * the shared click listener. The row image is the first entry of the item's image list, turned
 * into a bitmap by CustomImagePicker, with R.drawable.pil_icon as the fallback. The list is held
 * by reference and exposed unchanged through getListData.
 */
package com.garlelio.hrm.adapters;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.CustomImagePicker;
import com.garlelio.hrm.databinding.MyReminderItemsBinding;
import com.garlelio.hrm.listener.PillItemClickListener;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

import java.util.List;

public class PillReminderAdapter extends RecyclerView.Adapter<PillReminderAdapter.CustomViewHolder> {

    private List<MedicationRemPojo> mListData;
    private PillItemClickListener mListener;

    public List<MedicationRemPojo> getListData() {
        return mListData;
    }

    public PillReminderAdapter(List<MedicationRemPojo> mListData, PillItemClickListener mListener) {
        this.mListData = mListData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyReminderItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.my_reminder_items, viewGroup, false);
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

        MyReminderItemsBinding binding;

        CustomViewHolder(@NonNull MyReminderItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The pill image is set on every bind path, so a recycled row never keeps the previous
         * item's picture. There are three fallback cases that show pil_icon: an empty image list,
         * a first entry with an empty URI, and a null bitmap from the decoder.
         */
        void bind(int position) {
            if (!mListData.get(position).getImageList().isEmpty()) {
                if (!TextUtils.isEmpty((mListData.get(position).getImageList().get(0)).getUri())) {
                    // Only the first image entry is used, and the whole entry object is passed to
                    // the decoder, not just its URI string.
                    Bitmap bitmap = CustomImagePicker.getBitmapFromUri(binding.getRoot().getContext(),
                            (mListData.get(position).getImageList().get(0)));
                    if (bitmap != null) {
                        binding.pillImage.setImageBitmap(bitmap);
                    } else {
                        binding.pillImage.setImageResource(R.drawable.pil_icon);
                    }
                } else {
                    binding.pillImage.setImageResource(R.drawable.pil_icon);
                }
            } else {
                binding.pillImage.setImageResource(R.drawable.pil_icon);
            }
            // The binding variables are set after the image is chosen.
            binding.setPojoData(mListData.get(position));
            binding.setListener(mListener);
        }
    }
}
