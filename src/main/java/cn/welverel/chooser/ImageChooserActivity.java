/*
 * Built-in album screen: scans device images into per-directory groups on a background task, shows
 * them in a grid, and on a tap opens ImageListActivity with that group's paths. When the list
 * screen returns a path under request 37, this screen passes it back under extra_path with
 * RESULT_OK and finishes, so the caller receives a single result from the chooser.
 */
package cn.welverel.chooser;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.welverel.BaseImageChooserActivity;
import cn.welverel.R;
import cn.welverel.a.StorageUtils;

import java.util.ArrayList;

/**
 * <p/>
 * <b>Description:</b> 相册列表
 */
public class ImageChooserActivity extends BaseImageChooserActivity implements AdapterView.OnItemClickListener
{

    private GridView gridView = null;
    private ImageGroupAdapter adapter = null;
    private ImageScanTask loadTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choose_picture);
        // The grid must be found before loading starts, because showImages, called when the scan
        // ends, sets the adapter on it.
        initGridView();
        loadImages();
    }

    @Override
    protected View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_image_chooser, container, false);
    }


    private void initGridView()
    {
        gridView = (GridView) findViewById(R.id.main_view);
        gridView.setOnScrollListener(new GridScrollListener(ImageLoader.getInstance(), true, true));
    }

    /**
     * 开始加载图片
     */
    private void loadImages()
    {
        if (StorageUtils.isSdCardAvailable() == false)
        {
            Toast.makeText(this, R.string.sd_invailable, Toast.LENGTH_SHORT).show();
        }
        else if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING)
        {
            loadTask = new ImageScanTask(this, new ImageChooserCallback(this));
            AsyncTaskExecutor.execute(loadTask, new Void[0]);
        }
    }

    void showImages(ArrayList<ImageGroup> items)
    {
        // An empty or null result shows a toast but still installs an adapter and click listener.
        if (items == null || items.size() == 0)
        {
            Toast.makeText(this, "没有图片", Toast.LENGTH_SHORT).show();
        }

        adapter = new ImageGroupAdapter(this, items, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ImageGroup group = adapter.getGroup(position);
        if (group != null)
        {
            ArrayList<String> images = group.getImagePaths();
            Intent intent = new Intent(this, ImageListActivity.class);
            intent.putExtra("extra_title", group.getDirName());
            intent.putStringArrayListExtra("extra_images", images);
            startActivityForResult(intent, 37);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the list screen ends this activity; a cancelled list screen
        // returns here.
        if (resultCode == RESULT_OK
                && requestCode == 37)
        {
            Intent rlt = new Intent();
            rlt.putExtra("extra_path", data.getStringExtra("extra_path"));

            setResult(RESULT_OK, rlt);
            finish();
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Destroying this screen ends the app process with it.
        Process.killProcess(Process.myPid());
    }
}
