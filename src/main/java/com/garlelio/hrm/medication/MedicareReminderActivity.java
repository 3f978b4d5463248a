/*
 * Lists the saved medication reminders and opens the editor screen to add one or change one.
 * Reminders are read as a JSON array from the reminder preferences and shown in a list, or as an
 * empty-state text when there are none. The add button and a list tap both open the editor with
 * the same request code, and an OK result reloads the list from preferences. On devices whose
 * manufacturer matches the tested string, the first such tap only shows a permission dialog and
 * records that it was shown.
 */
package com.garlelio.hrm.medication;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.adapters.PillReminderAdapter;
import com.garlelio.hrm.databinding.ActivityMedicareReminderBinding;
import com.garlelio.hrm.listener.PillItemClickListener;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MedicareReminderActivity extends BaseActivity implements PillItemClickListener {

    private ActivityMedicareReminderBinding mBinding;
    private PillReminderAdapter mAdapter;
    /**
     * Starts as an empty list so the empty branch still works when nothing has been saved; it is
     * replaced by the parsed list whenever saved JSON exists.
     */
    private List<MedicationRemPojo> oldReminders = new ArrayList<>();

    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_medicare_reminder);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        getLastReminderDetails();
    }

    /**
     * Reads the saved reminders and shows either the list or the empty text; it runs on start and
     * again after the editor returns OK.
     */
    private void getLastReminderDetails() {
        String savedValue = mApplication.getReminderData().getString("reminderValue", "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MedicationRemPojo objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<MedicationRemPojo>>() {
        }.getType();
        if (!TextUtils.isEmpty(savedValue)) {
            oldReminders = mApplication.getGson().fromJson(savedValue, type);
        }
        // Gson returns null for the JSON literal null, so that case is handled the same way as an
        // empty array.
        if (oldReminders == null || oldReminders.isEmpty()) {
            mAdapter = new PillReminderAdapter(oldReminders, this);
            mBinding.rvMedication.setAdapter(mAdapter);
            mBinding.rvMedication.setVisibility(View.GONE);
            mBinding.emptyText.setVisibility(View.VISIBLE);
        } else {
            // The first non-empty load creates the adapter; later loads clear the adapter's own
            // list, copy the new reminders into it and refresh it, so the attached adapter is
            // kept.
            if (mAdapter == null){
                mAdapter = new PillReminderAdapter(oldReminders, this);
                mBinding.rvMedication.setAdapter(mAdapter);
            } else {
                mAdapter.getListData().clear();
                mAdapter.getListData().addAll(oldReminders);
                mAdapter.notifyDataSetChanged();
            }
            mBinding.rvMedication.setVisibility(View.VISIBLE);
            mBinding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(v -> onBackPressed());

        mBinding.fabAddMedication.setOnClickListener(v -> {
            // Lower-casing the manufacturer makes the match case-insensitive. The flag is saved
            // instead of opening the editor, so on such a device the first tap only shows the
            // dialog and a later tap opens the editor.
            if (TextUtils.equals("xiaomi", Build.MANUFACTURER.toLowerCase()) &&
                    !mApplication.getSettingsUser().getBoolean("isPermissionDialogShown", false)) {
                ShowDialog("Allow the access", getString(R.string.redmi_alert_message), 2);
                mApplication.getSettingsUserEditor().putBoolean("isPermissionDialogShown", true);
                mApplication.getSettingsUserEditor().apply();
            } else {
                // Request code 1682 is the one onActivityResult checks; opened this way, the
                // editor gets no reminder extra.
                startActivityForResult(new Intent(this, AddMedicationActivity.class), 1682);
                overridePendingTransition(R.anim.push_up_in, R.anim.stable);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Calling overridePendingTransition right after finish makes the slide-down animation
        // apply to this closing screen.
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    @Override
    public void onItemClick(MedicationRemPojo object) {
        if (TextUtils.equals("xiaomi", Build.MANUFACTURER.toLowerCase()) &&
                !mApplication.getSettingsUser().getBoolean("isPermissionDialogShown", false)) {
            ShowDialog("Allow the access", getString(R.string.redmi_alert_message), 2);
            mApplication.getSettingsUserEditor().putBoolean("isPermissionDialogShown", true);
            mApplication.getSettingsUserEditor().apply();
        } else {
            // The extra named "reminderId" carries the whole reminder serialized as JSON, not only
            // its id.
            String json = mApplication.getGson().toJson(object);
            startActivityForResult(new Intent(this, AddMedicationActivity.class)
                            .putExtra("reminderId", json),
                    1682);
            overridePendingTransition(R.anim.push_up_in, R.anim.stable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor reloads the list; any other return leaves it as it
        // was.
        if (requestCode == 1682 && resultCode == RESULT_OK){
            getLastReminderDetails();
        }
    }
}
