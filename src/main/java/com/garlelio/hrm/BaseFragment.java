/*
 * Holds a reference to the host BaseActivity and the application while attached, and passes
 * loading and toast calls on to that activity's dialog and toast helpers. Permission helpers treat
 * versions before Android M as granted, since runtime permissions start there.
 */
package com.garlelio.hrm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    protected MyApplication mApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves both fields null, and the helpers below then
        // return without acting.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mApplication = (MyApplication) mActivity.getApplication();
        } else {
           showToast("Not BaseActivity");
        }
    }

    protected boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Also false while detached, because mActivity is null then.
            return mActivity != null && mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below M nothing is requested and no result callback follows; hasPermission reports
            // true there.
            requestPermissions(permissions, requestCode);
        }
    }

    public void showLoading(String message) {
        if (mActivity == null)return;
        // Dismissing first means a call while loading is already shown just replaces the message.
        mActivity.Hide_Progress();
        mActivity.Show_Progress(message);
    }
    public void hideLoading() {
        if (mActivity == null) return;
        mActivity.Hide_Progress();
    }

    public void showToast(String message) {
        if (mActivity!= null)
        mActivity.Toast(message);
    }

    @Override
    public void onDetach() {
        // Cleared on detach so helper calls that arrive later become no-ops instead of reaching a
        // detached activity.
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity(){
        return mActivity;
    }

    public MyApplication getMyApplication() {
        return mApplication;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
