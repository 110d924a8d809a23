/*
 * Shows one image, given by a url, in a zoomable PhotoView inside a fragment. newInstance stores
 * the url in the fragment arguments, and onCreate reads it back into url. onCreateView then builds
 * the view and loads the image, so the url is set before the view needs it. A long press on the
 * photo is swallowed, and a tap on the photo closes the host activity.
 */
package com.welnora.purchase.ui.photo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welnora.purchase.R;
import com.welnora.purchase.utils.image.ImageUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment {

    private String url;
    PhotoView photoView;
    /**
     * Keeps the url in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to come from newInstance; without arguments getArguments() returns
        // null and this line throws.
        this.url = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        photoView = (PhotoView) view.findViewById(R.id.photoView);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }
        });
        if (photoView != null) {
            ImageUtils.showImage(photoView, url, R.drawable.image_loading);
        }
        return view;
    }

}
