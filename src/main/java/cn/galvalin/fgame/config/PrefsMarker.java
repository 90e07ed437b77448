/*
 * Empty package-private class with no fields or methods.
 */
package cn.galvalin.fgame.config;

class PrefsMarker {
}
