// Stand-in for the guide overlay library's callback type, under its obfuscated name (cn.guideview.a.a_2).
// A guide reports to whichever of OnGuideShownListener / OnGuideDismissListener the callback is.
package cn.guideview.a;

public interface a_2 {
}
