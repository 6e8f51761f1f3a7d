// Stand-in for AndroidAutoSize's CustomAdapt, which the registries here do not serve.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    float getSizeInDp();

    boolean isBaseOnWidth();
}
