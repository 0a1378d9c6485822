/*
 * Lets reflection-based parsers such as Gson read a list of a class known only at run time: new
 * ParameterizedTypeImpl(c) describes List<c>, with no owner type.
 */
package com.obmelor.juwan.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;cls&gt;, for Gson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    public Class clazz;

    public ParameterizedTypeImpl(Class clz) {
        clazz = clz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
