package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push service's TagAliasCallback: told the result of binding an alias and tags;
 * responseCode 0 means success.
 */
public interface TagAliasCallback {

	void gotResult(int responseCode, String alias, Set<String> tags);
}
