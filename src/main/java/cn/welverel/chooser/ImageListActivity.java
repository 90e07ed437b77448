/*
 * Grid of the images in one album, opened by ImageChooserActivity with a title in extra_title and
 * the paths in extra_images. Tapping a cell returns that path under extra_path with RESULT_OK and
 * finishes. Leaving with back returns to the album screen, while any other destroy ends the
 * process.
 */
package cn.welverel.chooser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.welverel.BaseImageChooserActivity;
import cn.welverel.R;

import java.util.ArrayList;

/**
 * <p/>
 * <b>Description:</b> 单个图片列表
 */
public class ImageListActivity extends BaseImageChooserActivity implements AdapterView.OnItemClickListener
{

    private GridView gridView = null;
    private ArrayList<String> images = new ArrayList<>();
    private ImageListAdapter adapter = null;
    boolean backPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(title))
        {
            setTitle(title);
        }
        initGridView();
        // Without extra_images no adapter is set and the grid stays empty.
        if (getIntent().hasExtra("extra_images"))
        {
            images = getIntent().getStringArrayListExtra("extra_images");
            showImages(images);
        }
    }

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_image_chooser_list, container, false);
    }

    private void initGridView()
    {
        gridView = (GridView) findViewById(R.id.images_gv);
        gridView.setOnScrollListener(new GridScrollListener(ImageLoader.getInstance(), true, true));
    }

    private void showImages(ArrayList<String> items)
    {
        adapter = new ImageListAdapter(this, items, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // images is the same list the adapter shows, so the clicked position maps directly to its
        // path.
        String path = images.get(position);
        Intent intent = new Intent();
        intent.putExtra("extra_path", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Set after super.onBackPressed has requested the finish; onDestroy runs later, so the
        // flag is already true by then.
        backPressed = true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Any destroy without a prior back press ends the process.
        if (!backPressed)
        {
            Process.killProcess(Process.myPid());
        }
    }
}
