/*
 * Runs owner.getBitmapS off the calling thread and stores the result in owner.bottomImage.
 */
package com.dordador.lockscreen.welovers;

class SBitmapLoaderThread extends Thread
{

	SBitmapLoaderThread(DecorationView owner)
	{
		
		super();
		this.owner = owner;
	}

	public void run()
	{
		owner.bottomImage = owner.getBitmapS();
	}

	final DecorationView owner;
}
