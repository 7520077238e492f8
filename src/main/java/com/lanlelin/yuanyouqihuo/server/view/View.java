package com.lanlelin.yuanyouqihuo.server.view;

/**
 * The type every presenter's attachView takes; each presenter casts it to its own view.
 */
public interface View {
}
