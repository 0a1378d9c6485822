// Stand-in for JMessage's GroupInfo: the local IM has no groups; the app only keeps lists of this type.
package cn.jpush.im.android.api.model;

/**
 * This class is empty here, unlike JMessage's GroupInfo, which holds a group's id, name and
 * members.
 */
public class GroupInfo {
}
