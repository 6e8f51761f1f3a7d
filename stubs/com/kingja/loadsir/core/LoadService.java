// Stand-in for LoadSir's LoadService, which the registries here do not serve: only its type is used.
package com.kingja.loadsir.core;

/**
 * Empty here, unlike LoadSir's LoadService, which shows and switches load callbacks.
 */
public class LoadService {
}
