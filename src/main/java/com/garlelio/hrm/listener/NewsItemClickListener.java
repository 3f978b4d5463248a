/*
 * Callback that passes a clicked ItemNewsFeed item to its handler.
 */
package com.garlelio.hrm.listener;

import com.garlelio.hrm.pojoclasses.news_feed.ItemNewsFeed;

public interface NewsItemClickListener {
    void onItemClick(ItemNewsFeed items);

}
