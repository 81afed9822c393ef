package com.callenix.net;

public final class R{
	
	private R(){
	}
	
}
