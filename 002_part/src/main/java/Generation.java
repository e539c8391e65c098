/*
 * Runs a genetic algorithm over a fixed-size array of Individuum objects whose quality comes only
 * from the abstract fitness method a subclass supplies. Each generation change breeds children by
 * drawing two parents with fitness-proportional roulette selection, crossing them and mutating the
 * result. The three mode constants decide whether children fully replace the old array, compete
 * with it for places, or join a copy of the old best. Mutation and crossover rates are fields read
 * for every child and stay 0.0 until their setters are called. paint draws each individual's
 * fitness as a point chart with the best fitness written on top.
 */
import java.awt.Graphics;

public abstract class Generation
{    
   /**
    * Mode values for generationenwechsel(int); any other value matches no case, so the population
    * stays unchanged.
    */
   public static final int KOMPLETT = 1;
   public static final int BESTE = 2;
   public static final int DERBESTE = 3;
   
   /**
    * Current population; the mode methods replace it or overwrite its slots, while selektion,
    * bestesIndividuum and paint read from it.
    */
   private Individuum[] individuen;
   private int groesse;
   private double mutationsrate;
   private double kreuzungsrate;

   public Generation(int groesse, int laenge)
   {
      this.groesse = groesse;
      individuen = new Individuum[groesse];
      
      for (int i = 0; i<groesse; i++)
         individuen[i] = new Individuum(laenge);
   }
   
   /**
    * Same as generationenwechsel(KOMPLETT): groesse children fully replace the population. Parents
    * are drawn from the old array, which is swapped out only after the loop, so every child sees
    * the same parent pool.
    */
   public void generationenwechsel()
   {
      Individuum[] neueIndividuen = new Individuum[groesse];
      
      for (int i = 0; i < groesse; i++)
      {
         //Vater und Mutter selektieren
         Individuum vater = selektion();
         Individuum mutter = selektion();
       
         //kind erzeugen und mutieren
         Individuum kind = mutation(kreuzung(vater,mutter));
        
         //kind in das neue array setzen
         neueIndividuen[i] = kind;
      }
     
      individuen = neueIndividuen;
   }
   
   //quicksort
   private void quicksort(Individuum[] feld, int links, int rechts)
   { 
      // Hoare-style partition that sorts feld[links..rechts] ascending by fitness, with the pivot
      // taken from the right end; after the indices cross, both sides are sorted recursively.
      // fitness is recomputed on every comparison.
      int linksIndex, rechtsIndex;
      Individuum vergleichsElement;
    
      linksIndex = links;
      rechtsIndex = rechts;
    
      if(linksIndex < rechtsIndex)
      {        
         vergleichsElement = feld[rechts];
      
         do
         {
            
            while(fitness(feld[linksIndex])<fitness(vergleichsElement)) linksIndex++;
            while(fitness(feld[rechtsIndex])>fitness(vergleichsElement)) rechtsIndex--;
                    
            // Swap the out-of-place pair, then step both indices past it.
            if(linksIndex <= rechtsIndex)
            {
               Individuum hilf=feld[linksIndex];
               feld[linksIndex]=feld[rechtsIndex];
               feld[rechtsIndex]=hilf;
                        
               linksIndex++;
               rechtsIndex--;
            }   
         }
         while(linksIndex <= rechtsIndex);
      
         if(linksIndex > rechtsIndex)
         {         
            quicksort(feld,links,rechtsIndex);
            quicksort(feld,linksIndex,rechts);
         }       
      } 
   }   
   
   public void generationenwechsel(int modus)
   {
      Individuum[] neueIndividuen;
      
      switch (modus)
      {
      case KOMPLETT:
         neueIndividuen = new Individuum[groesse];
      
         for (int i = 0; i < groesse; i++)
         {
            //Vater und Mutter selektieren
            Individuum vater = selektion();
            Individuum mutter = selektion();
            
            //kind erzeugen und mutieren
            Individuum kind = mutation(kreuzung(vater,mutter));
            
            //kind in das neue array setzen
            neueIndividuen[i] = kind;
         }
         
         individuen = neueIndividuen;
         break;
      // Children fill the lower half and the old individuals the upper half, so 2*groesse
      // candidates compete for groesse places.
      case BESTE:
         neueIndividuen = new Individuum[2*groesse];
         //neue generation "fuellen"
         for (int i = 0; i < groesse; i++)
         {
            //Vater und Mutter selektieren
            Individuum vater = selektion();
            Individuum mutter = selektion();
          
            //kind erzeugen und mutieren
            Individuum kind = mutation(kreuzung(vater,mutter));
           
            //kind in das neue array setzen
            neueIndividuen[i] = kind;
            neueIndividuen[groesse+i] =  individuen[i];
         }
         
         // After the ascending sort, the best groesse candidates sit at indices
         // groesse..2*groesse-1, for example 20 to 39 when groesse is 20. They are written into
         // the existing array as new Individuum objects built from the winners.
         quicksort(neueIndividuen, 0, 2*groesse-1);
         
         for (int i = 0; i<groesse; i++)
            individuen[i] = new Individuum(neueIndividuen[i+groesse]);
             
         // groesse*10 random swaps (200 for groesse 20) break up the sorted order. Roulette odds
         // depend only on fitness, so this mainly changes index-based access such as paint's x
         // positions and getIndividuum.
         for (int i = 0; i<groesse*10; i++)
         {
            int s1 = (int)(Math.random()*groesse);
            int s2 = (int)(Math.random()*groesse);
            Individuum hilf = individuen[s1];
            individuen[s1] = individuen[s2];
            individuen[s2] = hilf;
         }
            
         break;
      case DERBESTE:
         
         neueIndividuen = new Individuum[groesse];
         // Slot 0 gets a new Individuum built from the old best, and only groesse-1 children are
         // bred; selektion still reads the old array during the loop.
         neueIndividuen[0] = new Individuum(bestesIndividuum());
         
         for (int i = 1; i < groesse; i++)
         {
            //Vater und Mutter selektieren
            Individuum vater = selektion();
            Individuum mutter = selektion();
            
            //kind erzeugen und mutieren
            Individuum kind = mutation(kreuzung(vater,mutter));
           
            //kind in das neue array setzen
            neueIndividuen[i] = kind;
         }
         
         individuen = neueIndividuen;         
         
         break;
      }
   }   
   
   /**
    * Linear scan; the strict > keeps the first of several equally fit individuals.
    */
   public Individuum bestesIndividuum()
   {
      int bestesIndividuumIndex=0;
      
      for(int i=1; i<groesse; i++)
         if (fitness(individuen[i])>fitness(individuen[bestesIndividuumIndex]))
            bestesIndividuumIndex=i;
            
      return individuen[bestesIndividuumIndex];
   }
   
   /**
    * Roulette-wheel selection: each individual is chosen with probability fitness/total. Example:
    * fitnesses 3, 0, 5 give total 8; a draw of 4 leaves 1 after the first, still 1 after the
    * second and -4 after the third, so index 2 is returned. Fitness 0 is never picked. Each call
    * sums the whole population, so one generation change costs about 2*groesse*groesse fitness
    * calls.
    */
   public Individuum selektion()
   {
      //ermitteln der Gesamtfitness
      
      int gesamtFitness = 0;
         
         for (int i = 0; i<groesse; i++)
            gesamtFitness += fitness(individuen[i]);
            
         if (gesamtFitness > 0)
         {
            //Rouletteauswahl
            int rouletteZahl=(int) (Math.random()*gesamtFitness);
         
            int i=0;
            while(true)
            {   
               rouletteZahl-=fitness(individuen[i]);
               
               if (rouletteZahl < 0)
                  return individuen[i];
               else
                  i++;         
               
            }
         }
         else //wenn "verrückter" Fall eintritt, das alle 0 sind
            return individuen[(int)(Math.random()*groesse)];
   }
  
   /**
    * With probability mutationsrate, returns a new Individuum built from the input with one random
    * position changed from v to 1-v, so a 0/1 gene flips. Otherwise the same object comes back.
    */
   public Individuum mutation(Individuum individuum)
   {
      if (Math.random() <= mutationsrate)
      {
         Individuum neuesIndividuum = new Individuum(individuum);
         int stelle = (int)(Math.random() * individuum.getLaenge());
         neuesIndividuum.setGencode(stelle, 1-individuum.getGencode(stelle));
         return neuesIndividuum;
      }
      else
         return individuum;
   }

   /**
    * One-point crossover with probability kreuzungsrate: the child starts from vater and takes
    * positions 0..stelle-1 from mutter. With laenge 8 and stelle 3, genes 0-2 come from mutter and
    * 3-7 from vater; a draw of 0 gives a plain vater copy. Without crossover the vater object
    * itself is returned, so the new array can share objects with the old one.
    */
   public Individuum kreuzung(Individuum vater, Individuum mutter)
   {
      if (Math.random() <= kreuzungsrate)
      {
         Individuum neuesIndividuum = new Individuum(vater);
         int stelle = (int)(Math.random()* vater.getLaenge());
         
         for (int i = 0; i<stelle; i++)
            neuesIndividuum.setGencode(i,mutter.getGencode(i));
         
         return neuesIndividuum;
      }
      else
         return vater;
   }
   
   /**
    * selektion's roulette gives weight only to positive values returned here.
    */
   abstract public int fitness(Individuum individuum);
   
   public double getMutationsrate()
   {
      return mutationsrate;
   }

   public void setMutationsrate(double mutationsrate)
   {
      this.mutationsrate = mutationsrate;
   }

   public double getKreuzungsrate()
   {
      return kreuzungsrate;
   }

   public void setKreuzungsrate(double kreuzungsrate)
   {
      this.kreuzungsrate = kreuzungsrate;
   }
   
   public Individuum getIndividuum(int nr)
   {
      return individuen[nr];
   }

   public int getGroesse()
   {
      return groesse;
   }
   
   /**
    * Point chart in a 200x200 area. Example: groesse 20 and best fitness 89 give scalex 10 and
    * scaley 2, so individual 0 with fitness 89 is a 4x4 square at x 3, y 200-(178+5)=17. The +1
    * keeps the divisor non-zero when the best fitness is 0.
    */
   public void paint(Graphics g)
   {
      g.clearRect(0,0,200,200);
      Individuum bestesIndividuum = bestesIndividuum();
      
      double scaley = 180.0/(fitness(bestesIndividuum)+1);
      double scalex = 200.0/groesse;
      
      for (int i=0; i<groesse;  i++)
         g.fillRect((int)(i*scalex+scalex/2-2),200-(int)(fitness(individuen[i])*scaley+5),4,4);
      
      g.drawString("max. Fitness= "+fitness(bestesIndividuum),0,10);
      g.drawRect(0,0,199,199);
   }
}
