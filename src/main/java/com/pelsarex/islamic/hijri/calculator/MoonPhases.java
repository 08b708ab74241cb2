package com.pelsarex.islamic.hijri.calculator;

/**
 * Subclasses supply the phase for a given T; this class keeps no state.
 */
public abstract class MoonPhases {

	/**
		This method is called abstract
		for making the abstract call from 
		the hijrical clender to calculate the phase
		of the moon.
	 */
	public abstract double calculatePhase(double T);

}
