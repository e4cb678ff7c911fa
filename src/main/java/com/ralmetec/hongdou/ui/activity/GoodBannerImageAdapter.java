/*
 * Loads a banner's image URLs into full-size, center-cropped ImageViews with Glide, adding a fixed
 * host prefix to values that are not full URLs.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public  class GoodBannerImageAdapter extends BannerAdapter<String, ImageHolder> {
    public GoodBannerImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each holder's view is built in code rather than inflated, and it fills the banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Values starting with "http", which includes "https", load as given; any other value, for
        // example "img/a.jpg", is appended to the fixed base URL.
        if (data.startsWith("http")) {
            Glide.with(holder.imageView)
                    .load(data)
                    .into(holder.imageView);
        } else {
            Glide.with(holder.imageView)
                    .load("https://203.0.113.20/" + data)
                    .into(holder.imageView);
        }
    }
}
