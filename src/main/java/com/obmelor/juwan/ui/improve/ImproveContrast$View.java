package com.obmelor.juwan.ui.improve;

public interface ImproveContrast$View {
}
