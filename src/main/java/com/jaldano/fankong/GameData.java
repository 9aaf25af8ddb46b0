/*
 * Declares shared animation state codes and frame tables as interface constants. These fields are
 * implicitly public static final and are built once when the interface is initialised. Only the
 * references are final, so the tables' contents can still be changed.
 */
package com.jaldano.fankong;

public interface GameData {
	
	
	/**
	 * There are twelve codes, 0 to 11: seven NPC_ codes, DEAD_NULL and four BIRD_ codes.
	 */
	public int  NPC_STAND=0,
			NPC_ATTACK=1,
			NPC_RUN=2,
			NPC_DIE_1=3,
			NPC_DIE_2=4,
			NPC_RUN_UP=5,
			NPC_RUN_DOWN=6,
			DEAD_NULL=7,
			
			BIRD_FLY=8,
			BIRD_DOWN=9,
			BIRD_DEAD=10,
			BIRD_NULL=11;
	
	
	/**
	 * Eight rows, as many as the codes NPC_STAND through DEAD_NULL. The rows differ in length.
	 */
	public int[][] NPC_QIANG=initNpcQiang();
	/**
	 * A static method body in an interface needs Java 8 or later.
	 */
	public static int[][] initNpcQiang() {
		int[][] NPC_QIANG=new int[8][];
		NPC_QIANG[0]=new int[]{0,0,0, 1,2,1};
		NPC_QIANG[1]=new int[]{5,5,0, 1,2,1};
		NPC_QIANG[2]=new int[]{6,6,0, 1,2,1};
		NPC_QIANG[3]=new int[]{2,2, 7,8,9,10};
		NPC_QIANG[4]=new int[]{1,1, 3,4,5,6};
		NPC_QIANG[5]=new int[]{3,7, 0,0,
				11,11, 12,12, 13,13, 14,14, 15,15,
				16,16, 17,17, 16,16, 17,17, 16,16, 17,17};
		NPC_QIANG[6]=new int[]{4,7,
				12,12, 13,13, 14,14, 15,15,
				16,16, 17,17, 16,16, 17,17, 16,16, 17,17};
		NPC_QIANG[7]=new int[]{7,7,21};
		return NPC_QIANG;
	}
	
	/**
	 * Also has eight rows, with different frame lists from NPC_QIANG.
	 */
	public int[][] NPC_DAO=initNpcDao();
	public static int[][] initNpcDao() {
		int NPC_DAO[][]={ { 0, 0, 0 },
				{ 5, 5, 0 },
				{ 6, 6, 0 },
				{ 2, 2, 7, 8, 9, 10 },
				{ 1, 1, 0, 1, 2, 3, 4, 5, 6 }, 
				{ 3, 7, 
					11, 11, 11, 11, 12, 12, 12, 12, 13,  13, 13, 13 },
				{ 4, 7, 
					11, 11, 11, 11, 12, 12, 12, 12, 13,  13, 13, 13 }, 
					{ 7, 7, 21 } };
		
			return NPC_DAO;
	}
	
	/**
	 * Four rows, as many as the BIRD_ codes, which start at 8 rather than 0.
	 */
	public static int[][] NPC_BIRD = {
		
		{ 8, 8,  64, 64, 65, 65, 66, 66,  67, 67, 68, 68,  69, 69, 70, 70, 71, 71},
		{ 9, 10,  32, 32, 33, 33, 34, 34, 35, 35,36,36,37,37,	32,32,33, 33, 34, 34, 35, 35,36,36},
		{ 10, 11,  38, 38, 39, 39, 40, 40, 41, 41,  42, 42,38,38,39,39, 40, 40, 41, 41, 42, 42},
		{ 11, 11, 72 },

		};
	
}
