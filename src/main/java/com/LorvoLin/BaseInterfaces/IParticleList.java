/*
 * Looks up a ParticleManager by ParticleType, and a ParticleEmitter by type, emitter id and
 * emitter count.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.ParticleType;
import com.LorvoLin.Particles.ParticleEmitter;
import com.LorvoLin.Particles.ParticleManager;

public interface IParticleList 
{
	public ParticleManager  GetParticleManager(ParticleType inParticleType);
	public ParticleEmitter  GetParticleEmitter(ParticleType inParticleType,int inEmitterId,int inEmitterCount);
}
