/*
 * Derives a key for one account and one name: it salts the name of the first account of type
 * com.google, or of any type if there are none, interleaves that with the given name, and hashes
 * the result with MD5 into a hex string. A device with no accounts gets an empty string.
 */
package com.selletro.laserchess.base.billing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AccountHasher {
	private static String md5(String s) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		digest.update(s.getBytes(), 0, s.length());
		// Signum 1 keeps the number positive, and leading zero bytes vanish, so the hex can be
		// shorter than 32 digits.
		return new BigInteger(1,digest.digest()).toString(16);
	}
	
	public static String getAccountHash(String packageName, Context context) {
		String result = "";
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		if(accounts.length == 0) {
			accounts = AccountManager.get(context).getAccounts();
			if(accounts.length == 0) {
				return result;
			}
		}
		// account name followed by a fixed salt
		String hashString = accounts[0].name + "SALT_PLACEHOLDER";
		result = md5(interleave(hashString, packageName));
		return result;
	}
	
	// Alternates the decimal values (byte + 2) of the characters of both strings, cycling the shorter one.
	private static String interleave(String s1, String s2) {
		int len1 = s1.length();
		int len2 = s2.length();
		int maxLength = len1 > len2 ? len1 : len2;
		String result = "";
		// For "ab" and "x" this gives 'a'+2=99, 'x'+2=122, 'b'+2=100, 'x'+2=122, so "99122100122".
		// An empty string beside a non-empty one throws ArithmeticException from the modulo.
		for(int i = 0; i < maxLength; i++) {
			result += (s1
					.substring(i % len1, i % len1 + 1)
					.getBytes()[0] + 2);
			result += (s2
					.substring(i % len2, i % len2 + 1)
					.getBytes()[0] + 2);
		}
		return result;
	}
}
