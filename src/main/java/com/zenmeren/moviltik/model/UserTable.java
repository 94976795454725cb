/*
 * User table that also resolves the logged-in user from the id held by LoginUtils, keeping the
 * looked-up user in a static field until clearCachedUser resets it.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.utils.LoginUtils;

import java9.util.Optional;

public class UserTable extends BaseUserTable {
	private static UserTable CURRENT;
	private static User mCachedUser;

	public static UserTable getCurrent() {
		return CURRENT;
	}

	public UserTable() {
		CURRENT = this;
	}

	public static User getCurrentUser() {
		// A negative id means no user is logged in and yields null without any query.
		return Optional.of(LoginUtils.getCurrentUserId())
				.filter(id -> id >= 0)
				.map(id -> {
					final User user = Optional.ofNullable(mCachedUser)
							.orElse(mCachedUser = UserTable.CURRENT.findOneWithColumn(UserTable.CURRENT.columnOid, id));
					return user;
				})
				.orElse(null);
	}

	public static void clearCachedUser() {
		mCachedUser = null;
	}
}
