/*
 * Shows a heart-news RSS feed in a list. Loading waits until the fragment has a created view and
 * has first become visible. If the device is online, it then fetches the feed as text, converts
 * the XML to JSON, maps it to feed objects with the app's shared Gson and hands the items to
 * NewsFeedAdapter. The binding's loading type is 1 while waiting, 2 once the list is shown and 3
 * on any network or parsing failure. Tapping an item opens its link in an external viewer.
 */
package com.garlelio.hrm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.github.underscore.lodash.U;
import com.garlelio.hrm.adapters.NewsFeedAdapter;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.FrgNewsBinding;
import com.garlelio.hrm.pojoclasses.news_feed.ChannelFeed;
import com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed;
import com.garlelio.hrm.pojoclasses.news_feed.MainRssFeed;

import java.util.List;

public class News_frg extends BaseFragment {

    private FrgNewsBinding mNewsBinding;
    /**
     * mViewInitialized stays true after the first load and only controls the log in onResume.
     */
    private boolean mUserSeen = false, mViewCreated = false, mViewInitialized = false;

    static News_frg newInstance() {
        return new News_frg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mNewsBinding = DataBindingUtil.inflate(inflater, R.layout.frg_news, container, false);
        return mNewsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mUserSeen = false;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Only the first visible call per view lifetime can start loading; the flags are reset in
        // onDestroyView.
        if (!mUserSeen && visible) {
            mUserSeen = true;
            onUserFirstSight();
            tryViewCreatedFirstSight();
        }
        onUserVisibleChanged(visible);
    }

    private void tryViewCreatedFirstSight() {
        if (mUserSeen && mViewCreated) {
            onViewCreatedFirstSight();
        }
    }

    private void onViewCreatedFirstSight() {
        InitViews();
        mViewInitialized = true;
    }

    private void onUserFirstSight() {
        Utility.Log("NEWS_FRG", "-- onUserFirstSight");
    }

    private void onUserVisibleChanged(boolean isVisibleToUser) {
        Utility.Log("NEWS_FRG", "onUserVisibleChanged :" + isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming triggers no reload; the feed is fetched only during first-sight setup.
        if (mViewInitialized) {
            Utility.Log("OnResumeNews", "---Called");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        tryViewCreatedFirstSight();
    }

    private void InitViews() {
        Utility.log("NEWS -- INIT_VIEW");
        // Offline, nothing is requested and the loading type is left as it was.
        if (Utility.isInternetAvailable(mActivity)) {
            getNewsFeedForHeart();
        }
    }

    private void getNewsFeedForHeart() {
        mNewsBinding.setLoadingType(1);
        AndroidNetworking.get("https://newsroom.heart.org/cats/heart_news.xml")
                .setPriority(Priority.MEDIUM)
                .build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            @Override
            public void onError(ANError error) {
                mNewsBinding.setLoadingType(3);
                Utility.Log("ErrorData", "--" + error.getErrorBody());
                // After the user has left the tab there is no screen to tell.
                if (isAdded()) mActivity.Toast(getString(R.string.message_something_went_wrong));
            }
        });
    }

    private void parseResponse(String response) {
        String jsonString = U.xmlToJson(response);
        // Each level of the feed (JSON text, rss, channel, item list) is checked in turn. A
        // missing or empty level shows the failure state instead of an empty list.
        if (TextUtils.isEmpty(jsonString)) {
            mNewsBinding.setLoadingType(3);
            return;
        }
        Utility.log("XML to JSON -- " + jsonString);
        MainRssFeed mainRssFeed = getMyApplication().getGson().fromJson(jsonString, MainRssFeed.class);
        if (mainRssFeed == null || mainRssFeed.getRss() == null) {
            mNewsBinding.setLoadingType(3);
            return;
        }

        ChannelFeed channelFeed = mainRssFeed.getRss().getChannel();
        if (channelFeed == null) {
            mNewsBinding.setLoadingType(3);
            return;
        }

        List<ItemNewsFeed> itemNewsFeedList = channelFeed.getItem();
        if (itemNewsFeedList == null || itemNewsFeedList.isEmpty()) {
            mNewsBinding.setLoadingType(3);
            return;
        }

        NewsFeedAdapter newsFeedAdapter = new NewsFeedAdapter(itemNewsFeedList, itemNewsFeed -> {
            // An item with an empty link shows the generic error toast rather than starting a view
            // intent with an empty address.
            String newsLink = itemNewsFeed.getLink().toString();
            if (TextUtils.isEmpty(newsLink)) {
                mActivity.Toast(mActivity.getString(R.string.message_something_went_wrong));
                return;
            }
            // ACTION_VIEW lets the system choose an app to open the article link.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsLink));
            startActivity(intent);
        });
        mNewsBinding.rvNewsFeed.setAdapter(newsFeedAdapter);
        mNewsBinding.setLoadingType(2);
    }
}
