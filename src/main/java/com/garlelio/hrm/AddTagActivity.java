/*
 * Lets the user pick tags from a list and returns the picks as JSON to the calling screen.
 * Init_View reads the intent, builds Tag_Adapter over tagArrayList and schedules notifyArray.
 * notifyArray loads tags off the main thread, appends an add-new row, and on the first load calls
 * prepareArray to mark the tags named in the intent. Tag_Adapter, notifyArray and prepareArray all
 * share tagBooleanArray, a map from list position to selected state. Taps toggle marks, the
 * add-new row and long presses open dialogs that change stored tags and reload, and addDone packs
 * the marked rows into the result.
 */
package com.garlelio.hrm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.AddTagActivityBinding;
import com.garlelio.hrm.pojoclasses.Tag_Model;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTagActivity extends BaseActivity {

    private AddTagActivityBinding tagBinding;
    /**
     * Shared with Tag_Adapter as its items list, so clearing and refilling it in notifyArray
     * changes what the adapter shows.
     */
    ArrayList<Tag_Model> tagArrayList = new ArrayList<>();
    Tag_Adapter tag_adapter;
    /**
     * Comes from the intent's isMultiple extra; false, which is also the value when the extra is
     * absent, means at most one tag stays marked.
     */
    boolean isMultiple;
    /**
     * JSON array of objects with a TId, read only by prepareArray on the first load; null or empty
     * means nothing starts marked.
     */
    String tagArray;
    /**
     * Selected state keyed by position in tagArrayList, created in the Tag_Adapter constructor;
     * positions never put read as false.
     */
    SparseBooleanArray tagBooleanArray;

    @Override
    public Object getContentView() {
        tagBinding = DataBindingUtil.setContentView(this, R.layout.add_tag_activity);
        return tagBinding.getRoot();
    }

    @Override
    public void Init_View() {

        isMultiple = getIntent().getBooleanExtra("isMultiple", false);
        tagArray = getIntent().getStringExtra("tagArray");

        /*Tag Recyclerview setUp */
        tagBinding.recyclerView.setHasFixedSize(true);
        tagBinding.recyclerView.setFocusable(false);

        // The adapter must be built here, before notifyArray runs, because its constructor creates
        // tagBooleanArray, which notifyArray and prepareArray read.
        tag_adapter = new Tag_Adapter(this, tagArrayList);
        tagBinding.recyclerView.setAdapter(tag_adapter);

        // Runs the first load on this thread's looper 10 ms later, passing true so the intent's
        // tags are marked once the list is filled.
        new Handler().postDelayed(() -> notifyArray(true), 10);

    }

    /* Marks the tags passed in through the intent as selected */
    private void prepareArray() {

        // TextUtils.isEmpty also covers a missing extra, so null and "" both leave the marks as
        // they are.
        if (TextUtils.isEmpty(tagArray)) {
            return;
        }

        try {
            JSONArray array = new JSONArray(tagArray);
            if (array.length() > 0) {
                for (int i = 0; i < tagArrayList.size(); i++) {
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonObject = array.getJSONObject(j);

                        // getString gives the string form of a numeric TId too, so both numeric
                        // and quoted ids parse. Example: tagArray [{"TId":7}] marks each position
                        // whose tag id is 7.
                        if (tagArrayList.get(i).getId() == Integer.parseInt(jsonObject.getString("TId"))) {
                            tagBooleanArray.put(i, true);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON, a missing TId or a non-numeric one, ends the loops
            // here, and marks already put stay.
            Log("JSONException", "---" + e.getMessage());
        }

    }

    @Override
    public void setUpClicks() {

        tagBinding.doneTag.setOnClickListener(view -> addDone());
        tagBinding.backArrow.setOnClickListener(view -> onBackPressed());

    }

    /**
     * Builds the result from the marked positions only, in list order, each as an object with TId,
     * TName and TIcon.
     */
    private void addDone() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < tagArrayList.size(); i++) {
                // onBindViewHolder resets the add-new row's flag to false each time that row is
                // bound, and its click opens a dialog instead of toggling, so it is normally left
                // out.
                if (tagBooleanArray.get(i)) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("TId", tagArrayList.get(i).getId());
                    jsonObject.put("TName", tagArrayList.get(i).getLabel());
                    jsonObject.put("TIcon", tagArrayList.get(i).getIcon());
                    jsonArray.put(jsonObject);
                }
            }
            Log("JsonAryData", "---" + jsonArray.toString());

            Intent intent = new Intent();
            intent.putExtra("TagJsonArray", jsonArray.toString());
            // The caller reads the selection from the TagJsonArray extra under result code 456;
            // the result is set before finish so that it is delivered.
            setResult(456, intent);
            onBackPressed();

        } catch (JSONException e) {
            Log("JSONException", "--" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Reached from the back key, the back arrow and addDone, so every exit plays the same
        // slide-down animation.
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    /**
     * Renders each tag as an icon and a label, with the border and text color showing whether its
     * position is marked in tagBooleanArray.
     */
    public class Tag_Adapter extends RecyclerView.Adapter<Tag_Adapter.ViewHolder> {

        private Context context;
        ArrayList<Tag_Model> items;
        /**
         * Colors and corner radius are read once per adapter; getDimension gives pixels, truncated
         * to int for the radii.
         */
        int pinkColor = getResources().getColor(R.color.mBlue);
        int grayColor = getResources().getColor(R.color.m5c5a5a);
        int r = (int) getResources().getDimension(R.dimen.dp_10);

        Tag_Adapter(Context context, ArrayList<Tag_Model> items) {
            this.context = context;
            this.items = items;
            // Sized from tagArrayList, which is still empty at this point; SparseBooleanArray
            // grows as positions are put.
            tagBooleanArray = new SparseBooleanArray(tagArrayList.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.add_tag_list_item, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            int pos = holder.getAdapterPosition();
            String label = items.get(pos).getLabel();

            holder.textTag.setText(label);
            // Looks the icon up by name as a drawable in this package; getIdentifier returns 0
            // when no drawable has that name.
            int iconResId = getResources().getIdentifier(getPackageName() + ":drawable/" + items.get(pos).getIcon(), null, null);
            holder.iconTag.setImageResource(iconResId);

            // Every bind first resets to a white rounded background and gray text, so a recycled
            // holder never keeps the marked look of a previous row.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
            holder.iconTag.setBackgroundDrawable(gradientDrawable);
            holder.textTag.setTextColor(grayColor);

            if (!label.equals(Utility.addNewTagString)) {
                if (tagBooleanArray.get(pos)) {
                    // Marked rows get a 5 px border and a label in pinkColor.
                    gradientDrawable.setStroke(5, pinkColor);
                    holder.iconTag.setBackgroundDrawable(gradientDrawable);
                    holder.textTag.setTextColor(pinkColor);
                }
            } else {
                // The add-new row's flag is forced back to false on every bind.
                tagBooleanArray.put(position, false);
            }

            holder.tagSelection.setOnClickListener(view -> {

                if (label.equals(Utility.addNewTagString)) {
                    showAddTagDialog(false, "", "");
                } else {

                    // Tapping a marked tag unmarks it in both modes. In single mode, marking a new
                    // tag first clears all marks: with position 1 marked, tapping 3 clears, then
                    // puts 3, leaving only 3 marked.
                    if (isMultiple) {
                        if (tagBooleanArray.get(pos)) {
                            tagBooleanArray.put(pos, false);
                        } else {
                            tagBooleanArray.put(pos, true);
                        }
                    } else {
                        if (tagBooleanArray.get(pos)) {
                            tagBooleanArray.put(pos, false);
                        } else {
                            tagBooleanArray.clear();
                            tagBooleanArray.put(pos, true);
                        }
                    }

                    // Redraws every row because in single mode another row's mark may just have
                    // been cleared.
                    notifyDataSetChanged();

                }

            });

            // Only custom tags (isCustom 1) offer rename and delete; the add-new row is built with
            // custom 0, so it never does.
            holder.tagSelection.setOnLongClickListener(v -> {
                if (items.get(pos).isCustom() == 1) {
                    ShowRenameDeletePopUp(label, items.get(pos).getId());
                }
                return false;
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textTag;
            AppCompatImageView iconTag;
            RelativeLayout tagSelection;

            ViewHolder(@NonNull View itemView) {
                super(itemView);

                tagSelection = itemView.findViewById(R.id.tagSelection);
                textTag = itemView.findViewById(R.id.textTag_);
                iconTag = itemView.findViewById(R.id.iconTag_);
            }
        }
    }

    /**
     * Reads the tags on an io thread and swaps them into the list on the main thread, always with
     * the add-new row last, which showAddTagDialog relies on. Marks follow their tags' ids across
     * reloads, and only the first load (isPrepare true) reapplies the intent's tags.
     */
    private void notifyArray(boolean isPrepare) {

        Single.create((SingleOnSubscribe<ArrayList<Tag_Model>>) emitter -> {
            // getTagData runs on an io thread, so storage reads stay off the main thread.
            ArrayList<Tag_Model> tags = getTagData();
            Tag_Model mTagModel = new Tag_Model();
            mTagModel.setIcon(Utility.addNewTagInt);
            mTagModel.setLabel(Utility.addNewTagString);
            mTagModel.setCustom(0);
            tags.add(mTagModel);

            emitter.onSuccess(tags);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ArrayList<Tag_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ArrayList<Tag_Model> tags) {
                        // Collects the ids marked before the reload, since positions shift when
                        // tags are added or deleted. Example: with id 3 marked and then deleted,
                        // the new list [id 5, add-new] has no row with id 3, so nothing stays
                        // marked.
                        ArrayList<Integer> marked = new ArrayList<>();
                        for (int i = 0; i < tagArrayList.size(); i++)
                            if (tagBooleanArray.get(i)) marked.add(tagArrayList.get(i).getId());
                        tagArrayList.clear();
                        tagArrayList.addAll(tags);
                        tagBooleanArray.clear();
                        // Stops one short of the end so the add-new row is never remapped.
                        for (int i = 0; i < tagArrayList.size() - 1; i++)
                            if (marked.contains(tagArrayList.get(i).getId())) tagBooleanArray.put(i, true);
                        tag_adapter.notifyDataSetChanged();

                        // Runs after the list is filled because prepareArray matches the intent's
                        // ids against tagArrayList positions.
                        if (isPrepare) {
                            prepareArray();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure it only logs, and tagArrayList and the marks keep their
                        // previous content.
                        Utility.Log("onError", "---" + e.toString());
                    }
                });
    }

    /**
     * Serves both adding (isRename false, id "") and renaming (id set, title prefilled); OK with a
     * blank or whitespace-only name changes nothing.
     */
    private void showAddTagDialog(boolean isRename, String id, String title) {

        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.add_tag_dialog, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.setTitle("Add New Tag");
        dialog.setMessage("Enter title");
        dialog.setCancelable(false);

        final EditText editText = dialogView.findViewById(R.id.tagEditText);
        // A non-empty id means rename, so the current title is shown with the cursor at its end.
        if (!id.isEmpty()) {
            editText.setText(title);
            editText.setSelection(title.length());
        }

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog1, which) -> {

            String name = editText.getText().toString().trim();
            if (!name.isEmpty()) {
                if (isRename) {
                    helper.updateTag(id, name);
                } else {
                    // Drops the add-new row before inserting; notifyArray then rebuilds the list
                    // from storage and appends that row again at the end.
                    tagArrayList.remove(tagArrayList.size() - 1);
                    helper.insertTags(Utility.addNewTagInt, name, 1);
                }
                notifyArray(false);
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog1, which) -> dialog1.dismiss());

        dialog.setView(dialogView);
        dialog.show();
        // The window background and size are set after show; the width is fixed at dp_280 in
        // pixels and the height wraps the content.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.progress_background);
        float width = getResources().getDimension(R.dimen.dp_280);

        dialog.getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Long-press menu for a custom tag. Delete removes the stored tag at once, with no
     * confirmation, and reloads, while Rename opens showAddTagDialog in rename mode with the id
     * and current label.
     */
    private void ShowRenameDeletePopUp(String title, int id) {
        AlertView alertView = new AlertView(title, "Select Action", AlertStyle.IOS);
        alertView.addAction(new AlertAction("Delete", AlertActionStyle.DEFAULT, action -> {

            helper.deleteTag(String.valueOf(id));
            notifyArray(false);

        }));

        alertView.addAction(new AlertAction("Rename", AlertActionStyle.DEFAULT, action -> {

            showAddTagDialog(true, String.valueOf(id), title);

        }));
        alertView.setTheme(AlertTheme.LIGHT);
        alertView.show(this);
    }


}
