/*
 * Fills a message row holder's fields from its row view. The four typed fields are looked up by id
 * and cast to their declared types, and the lookup fails when a required id is missing from the
 * row layout. unbind nulls every field so the holder stops referencing the row views.
 */
package cn.galvalin.fgame.ui.activity;

import android.view.View;

import cn.galvalin.fgame.R;

public class MessageCenterActivity$MessageCenterAdapter$CenterMessageItemHolder$$ViewBinder<T extends cn.galvalin.fgame.ui.activity.MessageCenterActivity.MessageCenterAdapter.CenterMessageItemHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle'"), R.id.title_tv, "field 'tvTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.content_tv, "field 'tvContent'"), R.id.content_tv, "field 'tvContent'");
    target.vTitleContainer = finder.castView((View) finder.findRequiredView(source, R.id.title_container_v, "field 'vTitleContainer'"), R.id.title_container_v, "field 'vTitleContainer'");
    target.tvUnClickableTitle = finder.castView((View) finder.findRequiredView(source, R.id.un_clickable_title_tv, "field 'tvUnClickableTitle'"), R.id.un_clickable_title_tv, "field 'tvUnClickableTitle'");
    // Declared as a plain View, so it needs no cast.
    target.vSpaceNoTitle = (View) finder.findRequiredView(source, R.id.no_title_space, "field 'vSpaceNoTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.vTitleContainer = null;
    target.tvUnClickableTitle = null;
    target.vSpaceNoTitle = null;
  }
}
