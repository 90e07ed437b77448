/*
 * Declares an empty package-private class with no members.
 */
package cn.galvalin.fgame.ui.activity.user;

class UnusedPlaceholder {
}
