package com.velbevel.googlemap.common;

/**
 * 权限请求失败异常
 */
public class PermissionDeniedException extends RuntimeException
{
}
