/*
 * Empty package-private class with no members, not visible outside this package.
 */
package cn.galvalin.fgame.model.api;

class ApiPlaceholder {}
