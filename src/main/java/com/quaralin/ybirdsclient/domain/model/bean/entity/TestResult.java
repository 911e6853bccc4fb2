/*
 * Binds ResultSingle's type parameter to TestResult itself, adding no members.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

public class TestResult extends ResultSingle<TestResult> {
}
