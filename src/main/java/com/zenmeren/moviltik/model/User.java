/*
 * User entity with an email-and-password constructor; getName returns an empty string in place of
 * a null stored name.
 */
package com.zenmeren.moviltik.model;

import java9.util.Optional;

public class User extends BaseUser {

	public User() {
	}

	public User(final String email, final String password) {
		super();
		setEmail(email);
		setPassword(password);
	}

	@Override
	public String getName() {
		return Optional.ofNullable(super.getName())
				.orElseGet(String::new);
	}
}
