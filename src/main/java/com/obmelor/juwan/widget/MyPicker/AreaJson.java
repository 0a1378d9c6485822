/*
 * Three-level province, city and district tree that Gson fills from JSON; each node has a code, a
 * name and, above the district level, a list of children.
 */
package com.obmelor.juwan.widget.MyPicker;

import java.io.Serializable;
import java.util.List;

public class AreaJson implements Serializable {

    public String code;
    public String name;
    public List<ChildsX> childs;

    public static class ChildsX implements Serializable {
        public String code;
        public String name;
        public List<Childs> childs;

        public static class Childs {
            public String code;
            public String name;
        }
    }

}
