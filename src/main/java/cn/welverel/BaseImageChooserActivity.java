/*
 * Base screen for the chooser activities: onCreate inflates a container layout holding a toolbar,
 * installs that toolbar as the action bar, then asks the subclass for its content view and
 * stretches it to fill the container. Subclasses supply content through createContent and may
 * replace the container by overriding createContainer.
 */
package cn.welverel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BaseImageChooserActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup container = createContainer(inflater, savedInstanceState);

        Toolbar toolbar = (Toolbar) container.findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        View content = createContent(inflater, container, savedInstanceState);
        if (content != null)
        {
            container.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        // setContentView runs only when the container has no parent, so a container that an
        // overridden createContainer already attached elsewhere is not added a second time.
        if (container.getParent() == null)
        {
            setContentView(container);
        }
    }

    protected ViewGroup createContainer(LayoutInflater inflater, Bundle savedInstanceState)
    {
        ViewGroup containerBg = (ViewGroup) inflater.inflate(R.layout.activity_base_image_chooser, null);
        return containerBg;
    }

    protected abstract View createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
