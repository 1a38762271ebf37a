package com.library.util;

public final class R {

}
