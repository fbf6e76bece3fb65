/*
 * A FrameLayout holding one full-size ViewPager created in code. setImageData builds one ImageView
 * per banner, starts a Glide load into each, and installs a new PagerAdapter that hands out those
 * same views by position. All three constructors funnel into the last one, so the pager exists
 * however the view is created.
 */
package com.zallevik.market.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallevik.market.bean.BannersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one swipeable page per banner image.
 */
public class SlideShowView extends FrameLayout {
    private ViewPager viewPager;
    /**
     * The adapter reads this list live, so it changes only inside setImageData, right before a new
     * adapter is set.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages with the given banners' images.
     */
    public void setImageData(List<BannersBean> banners) {
        imageViews.clear();
        // A null list yields zero pages rather than an error.
        if (banners != null) {
            for (BannersBean banner : banners) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide loads asynchronously, so pages can appear before their images arrive.
                Glide.with(getContext()).load(banner.getImgUrl()).into(imageView);
                imageViews.add(imageView);
            }
        }
        // Setting a new adapter makes the pager drop its old pages and ask getCount again.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Hands out the prebuilt view for the position instead of creating one;
                // destroyItem removes it so it can be added again later.
                ImageView imageView = imageViews.get(position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
