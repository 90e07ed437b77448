/*
 * An empty package-private class with no fields or methods.
 */
package cn.galvalin.fgame.ui.dialog;

class EmptyDialogMarker {

}
