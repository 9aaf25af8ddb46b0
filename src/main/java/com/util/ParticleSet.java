/*
 * Simulates a burst of particles: add() spawns them with random velocities scaled by vx and vy,
 * and each runParticle() call places every particle by a closed formula of its age, then moves the
 * shared clock on by 0.15.
 */
package com.util;

import java.util.ArrayList;

public class ParticleSet{
	
	public ArrayList<Particle> particleSet;
	double time;
	double span;
	final int DIE_OUT_LINE;
	
	public ParticleSet() 
	{
		DIE_OUT_LINE = 420;
		time = 0;
		span = 0.15;
		particleSet= new ArrayList<Particle>();
	}
	
	public void add(int num,int x,int y,int vx,int vy)
	{
		for(int q=0;q<num;q++)
		{
			// Before scaling, vertical speed lies in [-30, -20) and horizontal speed in (-10, 10];
			// spawn points land about 40 to 50 pixels right of and below (x, y).
			double tempv_v = -30+10*Math.random();
			double tempv_h = 10-20*Math.random();
			tempv_v = tempv_v*vy;
			tempv_h = tempv_h*vx;
			Particle p = new Particle(tempv_v,tempv_h,x+(int)(50-10*Math.random()),y+(int)(50-10*Math.random()),time);
			particleSet.add(p);
		}
	}
	
	public void runParticle(int accX,int accY)
	{
		ArrayList<Particle> tempSet = particleSet;
		int size = tempSet.size();
		for(int i=0;i<size;i++)
		{
			Particle p = tempSet.get(i);
			double t = time - p.startTime;
			// Position is start + acc*t*t + v*t, with no factor of one half; startY 100,
			// vertical_v -25, accY 10 and t 1.5 give 100 + 22.5 - 37.5 = 85.
			int tempx = (int)(p.startX+accX*t*t+p.horizontal_v*(t));
			int tempy = (int)(p.startY+accY*t*t+p.vertical_v*(t));
			// A particle that falls below y 420 is removed while the loop runs, the list size is
			// read again, and i steps back so the particle that takes its place is updated.
			if(tempy>DIE_OUT_LINE)
			{
				tempSet.remove(p);
				size = tempSet.size();
				i--;
			}
			p.x = tempx;
			p.y = tempy;
		}
		time += span;
	}
	
	public class Particle{
		int startX,startY;
	    public int x,y;
	    double vertical_v;
	    double horizontal_v;
	    double startTime;
	    
	    int color;
	    int r;
	    
	    public Particle(double vertical_v,double horizontal_v,int startX,int startY,double startTime)
	    {
	        this.vertical_v = vertical_v;
	        this.horizontal_v = horizontal_v;
	        this.startX = startX;
	        this.startY = startY;
	        x = startX;
	        y = startY;
	        this.startTime = startTime;
	    }

	}

}
