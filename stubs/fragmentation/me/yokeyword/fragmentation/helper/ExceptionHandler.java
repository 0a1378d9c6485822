// Stand-in for Fragmentation's me.yokeyword.fragmentation.helper.ExceptionHandler: told of the
// exceptions the library catches.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
