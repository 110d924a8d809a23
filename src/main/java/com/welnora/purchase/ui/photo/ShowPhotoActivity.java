/*
 * Full-screen image viewer that pages through a list of image urls. start packs the urls and a
 * starting index into the intent extras, and initView reads them back. refreshImageList installs a
 * PhotoPagerAdapter on the ViewPager, jumps to the index and keeps a "current/total" counter in
 * mTvNum. No presenter work is done, since createPresenter returns the empty one.
 */
package com.welnora.purchase.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.photo.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

public class ShowPhotoActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_num)
    TextView mTvNum;


    /**
     * The bundle keys here must match the ones read in initView.
     */
    public static void start(Context context, ArrayList<String> urls, int itemIndex) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoUrlList", urls);
        bundle.putInt("photoCurrentIndex", itemIndex);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void initView() {
        // Expects the extras from start; getExtras() is null otherwise, and a missing index reads
        // as 0.
        Bundle bundleExtra = getIntent().getExtras();
        ArrayList<String> photoShareUrlLis = bundleExtra.getStringArrayList("photoUrlList");
        int itemIndex = bundleExtra.getInt("photoCurrentIndex");
        refreshImageList(photoShareUrlLis, itemIndex); //加载图片
    }

    @Override
    protected void initData() {

    }

    public void refreshImageList(final ArrayList<String> imageUrls, int index) {
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), imageUrls);

        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(index);
        // The counter is one-based: index 2 with 5 urls shows "3/5".
        mTvNum.setText(String.valueOf(index + 1) + "/" + imageUrls.size());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates the counter on every scroll callback from the position the ViewPager
                // reports, so it can change mid-drag rather than only when a page is selected.
                mTvNum.setText(String.valueOf(position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
