package com.umeng.socialize.controller;

/**
 * Stand-in for the sign-in service's kind of service asked of the factory d.
 */
public enum a_2 {
	SOCIAL
}
