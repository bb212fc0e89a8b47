/*
 * Runs owner.getBitmapF off the calling thread and stores the result in owner.topImage.
 */
package com.dordador.lockscreen.welovers;

class FBitmapLoaderThread extends Thread
{

	FBitmapLoaderThread(DecorationView owner)
	{
		
		super();
		this.owner = owner;
	}

	public void run()
	{
		owner.topImage = owner.getBitmapF();
	}
	final DecorationView owner;
}
