package com.umeng.socialize.view.wigets;

/**
 * Stand-in for the sign-in service's board listener: a shell type that view.abs.n hands to its
 * board i.
 */
public interface b_2 {
}
