/*
 * Lists stored blood-glucose reminders from the "bgReminderValue" JSON and opens
 * AddBpBgReminderActivity with "bg" to add one or, with the reminder as JSON, to edit one. A
 * RESULT_OK under request code 1682 reloads the list from preferences.
 */
package com.garlelio.hrm.bp_bg_reminder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.adapters.BpBgReminderAdapter;
import com.garlelio.hrm.databinding.ActivityBpBgReminderListBinding;
import com.garlelio.hrm.listener.BpBgItemClickListener;
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BgReminderListActivity extends BaseActivity implements BpBgItemClickListener {
    private ActivityBpBgReminderListBinding mBinding;
    private List<BpBgRemPojo> bgReminders = new ArrayList<BpBgRemPojo>();
    private BpBgReminderAdapter mAdapter;
    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bp_bg_reminder_list);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        mBinding.setTitle(getString(R.string.text_bg_reminder));
        getLastReminderDetails();
    }
    /**
     * Reloads from preferences and switches between the list and the empty text. An existing
     * adapter has its data replaced in place; otherwise a new one is attached. The empty branch
     * always attaches a fresh adapter, so a later non-empty load takes the in-place path.
     */
    private void getLastReminderDetails() {
        String remListData = mApplication.getReminderData().getString("bgReminderValue", "");
        Type remListType = new TypeToken<ArrayList<BpBgRemPojo>>() {
        }.getType();
        // An empty stored value keeps the current list unchanged.
        if (!TextUtils.isEmpty(remListData)) {
             bgReminders = mApplication.getGson().fromJson(remListData, remListType);
        }

        // Gson returns null for stored "null", hence the null check before using the list.
        if (bgReminders != null && !bgReminders.isEmpty()) {
            if (mAdapter == null) {
                mAdapter = new BpBgReminderAdapter(bgReminders, BgReminderListActivity.this);
                mBinding.rvReminderItem.setAdapter(mAdapter);

            } else {
                mAdapter.getListData().clear();
                mAdapter.getListData().addAll(bgReminders);
                mAdapter.notifyDataSetChanged();
            }
            mBinding.rvReminderItem.setVisibility(View.VISIBLE);
            mBinding.emptyText.setVisibility(View.GONE);
        } else {
            mAdapter = new BpBgReminderAdapter(bgReminders, BgReminderListActivity.this);
            mBinding.rvReminderItem.setAdapter(mAdapter);
            mBinding.rvReminderItem.setVisibility(View.GONE);
            mBinding.emptyText.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(view -> onBackPressed());
        mBinding.fabAddMedication.setOnClickListener(view -> {
            Intent intent = new Intent(BgReminderListActivity.this, AddBpBgReminderActivity.class);
            intent.putExtra("title","bg");
            // 1682 tags the request so onActivityResult reloads only for results from the add or
            // edit screen.
            startActivityForResult(intent, 1682);
            overridePendingTransition(R.anim.push_up_in, R.anim.stable);
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    @Override
    public void onItemClick(BpBgRemPojo medicationReminder) {
        // The whole reminder travels as JSON under "reminderId", which the edit screen parses
        // back.
        String json = mApplication.getGson().toJson(medicationReminder);
        Intent intent = new Intent(BgReminderListActivity.this, AddBpBgReminderActivity.class);
        intent.putExtra("title","bg");
        intent.putExtra("reminderId",json);
        startActivityForResult(intent, 1682);
        overridePendingTransition(R.anim.push_up_in, R.anim.stable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the edit screen by back without saving sets no RESULT_OK, so nothing is
        // reloaded.
        if (requestCode == 1682 && resultCode == RESULT_OK) {
            getLastReminderDetails();
        }
    }
}
