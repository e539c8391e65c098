/*
 * Packs a knapsack with the genetic algorithm of Generation. Each of the 25 genes stands for one
 * item: 1 packs it, 0 leaves it out. Fitness is the value of the packed items while their weight
 * stays within the capacity; an overweight load is unusable and scores 0.
 */
public class RucksackGeneration extends Generation
{
   private static final int[] GEWICHT = {12, 7, 11, 8, 9, 15, 4, 6, 13, 10, 5, 14, 3, 9, 7, 11, 8, 6, 12, 10, 4, 13, 5, 9, 7};
   private static final int[] WERT = {24, 13, 23, 15, 16, 30, 9, 11, 27, 19, 10, 26, 7, 18, 14, 20, 17, 12, 25, 18, 8, 24, 11, 17, 15};
   // Under half the total weight of 218, so about a third of the random start loads fit.
   private static final int KAPAZITAET = 100;

   public RucksackGeneration(int groesse)
   {
      super(groesse, GEWICHT.length);
   }

   public int fitness(Individuum individuum)
   {
      int gewicht = 0;
      int wert = 0;

      for (int i = 0; i < GEWICHT.length; i++)
         if (individuum.getGencode(i) == 1)
         {
            gewicht += GEWICHT[i];
            wert += WERT[i];
         }

      if (gewicht > KAPAZITAET)
         return 0;
      else
         return wert;
   }
}
