package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

/**
 * Pages through the pictures of the extra "imageList" (web addresses or local paths).
 */
public class ViewPagerActivity extends WCBaseActivity {

    private ArrayList<String> mImageList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        appBar("查看大图");
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                Glide.with(ViewPagerActivity.this).load(mImageList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
