package com.umeng.socialize.controller;

/**
 * Stand-in for the sign-in service's kind of service asked of UMServiceFactory.
 */
public enum RequestType {
	SOCIAL
}
